package ads.cooling

import java.util.LinkedList

/**
 * Captures the LinkedList<Long> type of the clicked-uniques queue.
 */
internal class ClickedUniquesQueueType : H8.a_2<LinkedList<Long>>()
