/*
 * Builds a Twitter address from the selected TwitterTarget. PROFILE yields a profile URL from the
 * username state, and every other target yields a tweet-intent URL carrying the URL-encoded text.
 * A blank source clears the result.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.net.URLEncoder;

public final class TwitterShareAction implements Function0 {
    public final MutableState type;
    public final MutableState username;
    public final MutableState result;
    public final MutableState text;

    public TwitterShareAction(MutableState type, MutableState username, MutableState result, MutableState text) {
        this.type = type;
        this.username = username;
        this.result = result;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // URLEncoder.encode with a charset name declares a checked exception that invoke cannot
        // declare, so every Throwable is caught and rethrown through sneakyThrow.
        try {
            TwitterTarget target = (TwitterTarget) this.type.getValue();
            MutableState mutableState = this.result;
            switch (target) {
                case PROFILE:
                    if (StringsKt.isBlank((CharSequence) this.username.getValue())) {
                        mutableState.setValue("");
                    } else {
                        mutableState.setValue("https://twitter.com/" + this.username.getValue());
                    }
                    break;
                default:
                    if (StringsKt.isBlank((CharSequence) this.text.getValue())) {
                        mutableState.setValue("");
                    } else {
                        // Encoding follows form rules, so the text hi there becomes text=hi+there
                        // and an ampersand becomes %26.
                        mutableState.setValue("https://twitter.com/intent/tweet?text=" + URLEncoder.encode((String) this.text.getValue(), "UTF-8"));
                    }
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw lets the compiler treat this branch as
            // ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
