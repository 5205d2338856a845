/*
 * Hides a visible flag and opens the URI held in a state through a chooser. invoke() first sets
 * the visible state to false. Then, if the URI state holds a Uri, it builds a VIEW intent for it
 * and starts the chooser.
 */
package app.ui.create;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

            public final class UriIntentLauncher implements Function0 {
                public final Activity activity;
                public final MutableState $visibleState;
                public final MutableState $uriState;

                public UriIntentLauncher(MutableState visibleState, MutableState uriState, Activity activity) {
                    this.$visibleState = visibleState;
                    this.$uriState = uriState;
                    this.activity = activity;
                }

                @Override
                public final Object invoke() {
                    // The flag is cleared before the null check, so it is reset even when nothing
                    // is launched.
                    this.$visibleState.setValue(Boolean.FALSE);
                    final Uri uri = (Uri) this.$uriState.getValue();
                    if (uri != null) {
                        final Activity activity = this.activity;
                        final Intent intent = new Intent("android.intent.action.VIEW");
                        // The MIME type comes from the Activity's ContentResolver. If none can be
                        // resolved, getType returns null and the intent carries the URI with no
                        // type.
                        intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
                        intent.addFlags(1);
                        // The chooser title is a string resource looked up on the Activity.
                        activity.startActivity(Intent.createChooser(intent, activity.getString(2131886156)));
                    }
                    return Unit.INSTANCE;
                }
            }
