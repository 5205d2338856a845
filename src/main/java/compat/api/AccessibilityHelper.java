/*
 * Base for supplying virtual accessibility nodes through an AccessibilityNodeProvider. The default
 * constructor picks a provider by API level, and each provider call is routed to an overridable
 * hook on this helper. The hooks return null or false by default, so a bare helper exposes no
 * nodes, no focus and handles no actions. Subclasses override them to supply nodes, focus and
 * actions. A second constructor accepts a caller-supplied provider instead.
 */
package compat.api;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityHelper {

    public final AccessibilityNodeProvider nodeProvider;

    public AccessibilityHelper() {
        AccessibilityNodeProvider nodeProvider;
        // On API 26 and above the provider also forwards extra-data requests to onAddExtraData;
        // below that those requests are not routed to the helper.
        if (Build.VERSION.SDK_INT >= 26) {
            nodeProvider = new Api26NodeProvider(this);
        } else {
            nodeProvider = new NodeProviderImpl(this);
        }
        this.nodeProvider = nodeProvider;
    }

    public void onAddExtraData(int virtualViewId, NodeInfoWrapper info, String extraDataKey, Bundle arguments) {
    }

    public NodeInfoWrapper getVirtualNode(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper getFocusedNode(int virtualViewId) {
        return null;
    }

    /**
     * Returning false tells the framework the action was not handled.
     */
    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public static final class Api26NodeProvider extends NodeProviderImpl {

        public Api26NodeProvider(AccessibilityHelper helper) {
            super(helper);
        }

        @Override
        public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
            // A new wrapper is made per call around the framework-owned node, which the hook fills
            // in.
            NodeInfoWrapper wrapped = new NodeInfoWrapper(info);
            helper.onAddExtraData(virtualViewId, wrapped, extraDataKey, arguments);
        }
    }

    public static class NodeProviderImpl extends AccessibilityNodeProvider {

        public final AccessibilityHelper helper;

        public NodeProviderImpl(AccessibilityHelper helper) {
            this.helper = helper;
        }

        @Override
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            NodeInfoWrapper wrapped = helper.getVirtualNode(virtualViewId);
            // A null node from the hook is passed to the framework as null.
            return wrapped == null ? null : wrapped.info;
        }

        @Override
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            // Text search is not supported; it returns null for every query.
            return null;
        }

        @Override
        public final AccessibilityNodeInfo findFocus(int focusType) {
            // The focus type is passed to getFocusedNode, whose parameter is named virtualViewId.
            NodeInfoWrapper wrapped = helper.getFocusedNode(focusType);
            return wrapped == null ? null : wrapped.info;
        }

        @Override
        public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return helper.performNodeAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Uses the given provider as is; the hooks are reached only if that provider calls them.
     */
    public AccessibilityHelper(AccessibilityNodeProvider nodeProvider) {
        this.nodeProvider = nodeProvider;
    }
}
