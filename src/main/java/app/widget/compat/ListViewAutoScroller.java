/*
 * Auto-scroller for a PopupListView, kept in listView2 for the base class's scrolling and limit
 * checks.
 */
package app.widget.compat;

import app.popup.PopupListView;

public final class ListViewAutoScroller extends ListAutoScroller {

    public final PopupListView listView2;

    public ListViewAutoScroller(PopupListView listView2) {
        super(listView2);
        this.listView2 = listView2;
    }

}
