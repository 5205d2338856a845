/*
 * Nested callback interface that is told the new index whenever it changes.
 */
package app.listeners;

public interface ItemListener {


    interface ItemCallback {

        void onIndexChanged(int index);
    }

}
