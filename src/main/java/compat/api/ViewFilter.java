/*
 * Single-method view predicate, with a set of nested classes that extend an empty abstract base
 * and declare no members.
 */
package compat.api;

import android.view.View;

public interface ViewFilter {

    boolean accepts(View view);

    abstract class ViewFilterBase {}

    final class ClickableFilter extends ViewFilterBase {}

    final class ScrollableFilter extends ViewFilterBase {}

    final class FocusableFilter extends ViewFilterBase {}

    final class ScreenReaderFilter extends ViewFilterBase {}

    final class VisibleFilter extends ViewFilterBase {}

    final class TextFilter extends ViewFilterBase {}

    final class EnabledFilter extends ViewFilterBase {}
}
