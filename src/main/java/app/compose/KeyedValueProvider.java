package app.compose;

import functions.Function1;

public final class KeyedValueProvider implements Function1 {
    public final int kind;

    public KeyedValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind 0 casts the argument to an image painter state; every other kind returns a constant
        // of 1000 regardless of input.
        switch (this.kind) {
            case 0:
                return (AsyncImagePainter.State) obj;
            default:
                return 1000L;
        }
    }
}
