/*
 * Immutable value holder for the identifiers and priority that go with one ad request, all fixed
 * at construction.
 */
package ads.callbacks;

public final class AdRequestParams {

    public final String placement;

    public final String adUnitId;

    public final String sessionId;

    public final String creativeId;

    public final Integer priority;

    public AdRequestParams(String placement, String adUnitId,
                           String forwardIdentifier, String creativeId, Integer priority) {

        this.placement = placement;
        this.adUnitId = adUnitId;
        // The constructor's forwardIdentifier argument is stored as sessionId; callers pass it
        // third, between adUnitId and creativeId.
        this.sessionId = forwardIdentifier;
        this.creativeId = creativeId;
        this.priority = priority;
    }
}
