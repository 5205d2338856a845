/*
 * Gives Gson the generic LinkedList<Long> type for parsing stored queues.
 */
package ads.cooling

import com.google.gson.reflect.TypeToken
import java.util.LinkedList

class LongQueueTypeToken : TypeToken<LinkedList<Long>>()
