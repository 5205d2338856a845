/*
 * Bundles several callback interfaces into one object around a captured target: each method casts
 * target to its own type and delegates. Most methods are one-line forwards: to a static helper, to
 * a step resolver for a session stage, to a registry for an analytics listener, or to a camera
 * control's executor. onComplete turns a downloaded weight file into a RuleModel in three stages:
 * read, remap keys, construct. A failed stage leaves its result null, so the later stages are
 * skipped. The resulting model is then applied to every rule entry.
 */
package camera.tasks

import analytics.ListenerRegistry

import camera.core.StepResolver

import camera.impl.SessionHost

import chain.AsyncTransform

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.ironsource.a0_2
import com.ironsource.b0_2
import com.ironsource.d0_2
import com.ironsource.h0_2
import com.ironsource.pd
import com.vungle.ads.internal.platform.a_2

import concurrent.PendingFuture

import deferred.DeferredValue
import deferred.ValueProvider

import download.DownloadTask

import events.AnalyticsListener

import futures.FutureAdapter

import ml.ModelStore
import ml.ModelTasks
import ml.RuleModel
import ml.Tensor

import rules.RuleFileHandler

import safety.CrashGuard

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

import org.json.JSONObject

// One callback object shared by several interfaces; target holds the captured value each one works on.
class ListenerAdapter(
    val target: Any?
) : FutureAdapter.Attacher,
    DeferredValue.Handler,
    DownloadTask.Callback,
    d0_2,
    OnSuccessListener<Any?>,
    AsyncTransform
{
    // Calls pd.b, with target as its first argument, and returns that call's result.
    override fun a(request: b0_2, handler: h0_2): a0_2 {
        return pd.b(target as pd, request, handler)
    }

    // input is ignored; the future resolves through a StepResolver on the stage, built with the
    // argument 4.
    override fun apply(input: Any?): PendingFuture {
        val stage = target as SessionHost.Stage
        return FutureAdapter.newFuture(StepResolver(stage, 4))
    }

    // Registers target as a listener on the registry that the provider yields.
    override fun handle(provider: ValueProvider) {
        (provider.get() as ListenerRegistry).register(target as AnalyticsListener)
    }

    // Queues a ControlTask carrying sink on the control's executor and returns the tag without
    // waiting.
    override fun attach(sink: FutureAdapter.ResultSink): Any? {
        val control = target as CameraControlState
        val task = ControlTask(0, control, sink)
        control.executor.execute(task)
        return "addCaptureRequestOptions"
    }

    override fun onSuccess(result: Any?) {
        a_2.b(target as a_2, result as AppSetIdInfo)
    }

    // Reads a weight file (little-endian length, JSON of tensor shapes, then float data),
    // renames its keys through the model's aliases and hands every rule file to its handler,
    // downloading the rule first when it is missing.
    override fun onComplete(file: File) {
        // The cast to a generic list is unchecked, so a wrong element type shows up only when an
        // entry is read.
        val entries = target as ArrayList<ModelTasks.Entry>
        var map: HashMap<String, Tensor>? = null
        // While CrashGuard has disabled ModelStore, nothing is read and map stays null.
        if (!CrashGuard.isDisabled(ModelStore::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                // available() is taken as the file size, and that many bytes are read in one
                // readFully call.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // With fewer than 4 bytes there is no length header, so map stays null.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.getInt()
                    // offset starts just past the header and the JSON, where the float data
                    // begins; e.g. 20 bytes of JSON put the first tensor at byte 24.
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (i in 0 until length) {
                            keys[i] = names.getString(i)
                        }
                        // Tensors are read in sorted key order, so the float blocks in the file
                        // must follow that same order.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key != null) {
                                val shapeArray = json.getJSONArray(key)
                                val rank = shapeArray.length()
                                val shape = IntArray(rank)
                                // count is the product of the shape's dimensions; e.g. shape [3,
                                // 4] gives 12 floats, or 48 bytes. An empty shape gives count 1.
                                var count = 1
                                for (i in 0 until rank) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // A tensor that runs past the end of the file drops the whole map,
                                // not just that one tensor.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                // Copies count little-endian floats into the tensor's data array,
                                // starting at index 0.
                                buffer.asFloatBuffer().get(tensor.data, 0, count)
                                parsed[key] = tensor
                                offset = end
                            }
                        }
                        if (complete) {
                            map = parsed
                        }
                    }
                }
            } catch (e: Exception) {
                // an unreadable file leaves no weights
            } catch (e: Throwable) {
                // Throwables that are not Exceptions are reported to CrashGuard for ModelStore,
                // and map stays null.
                CrashGuard.report(ModelStore::class.java, e)
            }
        }

        var remapped: HashMap<String, Tensor>? = null
        if (map != null) {
            val aliases: Map<String, String>?
            if (!CrashGuard.isDisabled(RuleModel::class.java)) {
                aliases = try {
                    RuleModel.keyAliases
                } catch (e: Throwable) {
                    CrashGuard.report(RuleModel::class.java, e)
                    null
                }
            } else {
                aliases = null
            }
            val result = HashMap<String, Tensor>()
            var complete = true
            for (entry in map.entries) {
                var key: String? = entry.key
                // A key that is listed in the aliases but maps to null aborts the whole remap, so
                // no model is built.
                if (aliases != null && aliases.containsKey(entry.key)) {
                    key = aliases[entry.key]
                    if (key == null) {
                        complete = false
                        break
                    }
                }
                // If two keys end up with the same name, the entry reached later in iteration
                // overwrites the earlier one.
                result[key] = entry.value
            }
            if (complete) {
                remapped = result
            }
        }

        var model: RuleModel? = null
        if (remapped != null) {
            try {
                // If the constructor throws, model stays null and no rule entry is handled.
                model = RuleModel(remapped)
            } catch (e: Exception) {
                model = null
            }
        }

        if (model != null) {
            for (entry in entries) {
                // The file name joins name and version; e.g. name m and version 2 give m_2_rule.
                val fileName = "${entry.name}_${entry.version}_rule"
                val handler = RuleFileHandler(entry, model)
                val ruleFile = File(ModelStore.rulesDir(), fileName)
                val ruleUrl = entry.ruleUrl
                // A missing rule file that has a URL is downloaded, and the handler goes to the
                // DownloadTask instead of being called here. Otherwise the handler gets the file
                // directly, even when the file does not exist and no URL is given.
                if (ruleUrl != null && !ruleFile.exists()) {
                    DownloadTask(ruleUrl, ruleFile, handler).execute()
                    continue
                }
                handler.onComplete(ruleFile)
            }
        }
    }
}
