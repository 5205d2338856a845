/*
 * Tells the input method which handwriting gestures the editor accepts, and for which of them it
 * can show previews.
 */
package input.handwriting

import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture
import collections.ListUtils
import collections.SetUtils

object HandwritingGestures {
	fun applyHandwritingGestures(editorInfo: EditorInfo) {
		// Seven gesture classes are accepted: select, delete, their range forms, join or split,
		// insert, and remove space.
		val gestures =
			ListUtils.asList(arrayOf(
				SelectGesture::class.java,
				DeleteGesture::class.java,
				SelectRangeGesture::class.java,
				DeleteRangeGesture::class.java,
				JoinOrSplitGesture::class.java,
				InsertGesture::class.java,
				RemoveSpaceGesture::class.java
			))
		editorInfo.setSupportedHandwritingGestures(gestures)
		// Only the four select and delete gestures, single and range, get previews; join or split,
		// insert and remove space have none.
		val previews = SetUtils.asSet(
			arrayOf(
				SelectGesture::class.java,
				DeleteGesture::class.java,
				SelectRangeGesture::class.java,
				DeleteRangeGesture::class.java
			)
		)
		editorInfo.setSupportedHandwritingGesturePreviews(previews)
	}
}
