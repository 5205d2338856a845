/*
 * Captures the generic type LinkedList<Long> so Gson can rebuild the stored queue.
 */
package ads.cooling

import com.google.gson.reflect.TypeToken
import java.util.LinkedList

class LongQueueTypeToken2 : TypeToken<LinkedList<Long>>()
