package ads.cooling

import com.google.gson.reflect.TypeToken
import java.util.LinkedList

/**
 * Captures the LinkedList<Long> type of the clicked-uniques queue.
 */
internal class ClickedUniquesQueueType : TypeToken<LinkedList<Long>>()
