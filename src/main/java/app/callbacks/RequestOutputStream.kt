/*
 * Counts bytes written without storing them, crediting each write to a progress record for the
 * current request. Records are kept per request in a map. setCurrentRequest must come first, since
 * writes made while no request is current are ignored.
 */
package app.callbacks

import android.os.Handler

import com.facebook.f_2
import com.facebook.n_2

import java.io.OutputStream
import java.util.HashMap

class RequestOutputStream(val handler: Handler) : OutputStream(), RequestListener {
    private var currentRequest: f_2? = null
    var currentProgress: n_2? = null
    val progressMap: HashMap<f_2, n_2> = HashMap<f_2, n_2>()
    var bytesWritten: Int = 0

    public override fun setCurrentRequest(request: f_2?) {
        this.currentRequest = request
        // Switching back to a request reuses its stored record, so its count carries on.
        this.currentProgress = if (request != null) progressMap[request] else null
    }

    fun addProgress(size: Long) {
        val currentRequest = this.currentRequest ?: return

        var progress = this.currentProgress
        if (progress == null) {
            progress = n_2(this.handler, currentRequest)
            this.currentProgress = progress
            progressMap[currentRequest] = progress
        }
        if (progress != null) {
            progress.f += size
        }
        bytesWritten += size.toInt()
    }

    override fun write(buffer: ByteArray) {
        addProgress(buffer.size.toLong())
    }

    /**
     * Only length is counted; the offset and the bytes themselves are ignored.
     */
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addProgress(length.toLong())
    }

    override fun write(oneByte: Int) {
        addProgress(1)
    }
}
