// Stands in for Google Play services' module install client (play-services-base's ModuleInstall), because Robolectric has no Play services to ask: the barcode module here is the ML Kit detector stand-in built into the app (stubs/com/google/mlkit), so each module asked for is available.
package com.google.android.gms.common.moduleinstall;

import android.app.Activity;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ModuleInstall {
    public static ModuleInstallClient getClient(Activity activity) {
        return new Client();
    }

    /** Answers the availability check; the app calls nothing else. */
    static final class Client implements ModuleInstallClient {
        @Override
        public Task<ModuleAvailabilityResponse> areModulesAvailable(OptionalModuleApi... apis) {
            // Every module is reported available, whatever is asked; the real client asks Play
            // services.
            return Tasks.forResult(new ModuleAvailabilityResponse(true, 0));
        }

        @Override
        public Task<Void> deferredInstall(OptionalModuleApi... apis) {
            // This and the methods below throw, where the real client installs, releases or
            // unregisters.
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<ModuleInstallIntentResponse> getInstallModulesIntent(OptionalModuleApi... apis) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<ModuleInstallResponse> installModules(ModuleInstallRequest request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Void> releaseModules(OptionalModuleApi... apis) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Task<Boolean> unregisterListener(InstallStatusListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException();
        }
    }
}
