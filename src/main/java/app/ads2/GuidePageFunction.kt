/*
 * Exposes OnboardingContent.wrapPageIndex as an Int-to-Int function object.
 */
package app.ads2

internal class GuidePageFunction : Function1<Int, Int> {
    override fun invoke(page: Int): Int {
        return OnboardingContent.wrapPageIndex(page)
    }
}
