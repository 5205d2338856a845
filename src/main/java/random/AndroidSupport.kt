/*
 * Groups small platform services: a wall clock, a stack-trace trimmer, a factory that yields a
 * default handler, and static helpers for canvases, int values and permission checks. Both
 * permission helpers go through checkPermissionOp. It returns 0 when the runtime permission and
 * its app-op both allow access. It returns -1 when the permission is denied or the uid has no
 * package, and -2 when the app-op mode is anything but 0.
 */
package random

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Canvas
import android.os.Binder
import android.os.Build
import android.os.Process
import components.ComponentContainer
import components.ComponentFactory
import handlers.DefaultHandler
import intvalues.IntValue
import intvalues.IntValues
import java.util.Objects
import drawing.BitmapConversions
import drawing.BitmapImage
import drawing.CanvasHolder
import drawing.DrawCanvas
import compat.ContextPackages
import time.Clock
import crash.StackTraceTrimmer

class AndroidSupport : ComponentFactory, Clock, StackTraceTrimmer {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    // Traces longer than 1024 frames keep only their first and last 512 frames
    override fun trimStackTrace(list: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (list.size <= 1024) {
            return list
        }
        val stackTraceElementArr = arrayOfNulls<StackTraceElement>(1024)
        // Example: 1500 frames keep indices 0 to 511 and 988 to 1499, and the 476 frames between
        // them are dropped.
        System.arraycopy(list, 0, stackTraceElementArr, 0, 512)
        System.arraycopy(list, list.size - 512, stackTraceElementArr, 512, 512)
        return stackTraceElementArr
    }

    override fun create(container: ComponentContainer): Any {
        return DefaultHandler()
    }

    companion object {
        @JvmStatic
        fun createCanvas(image: BitmapImage): DrawCanvas {
            val heldCanvas = CanvasHolder.canvas
            val drawCanvas = DrawCanvas()
            // The new Canvas draws onto the bitmap form of the image.
            drawCanvas.canvas = Canvas(BitmapConversions.asBitmap(image))
            return drawCanvas
        }

        @JvmStatic
        fun createQueue(value: Int): IntValue {
            val constant = IntValues.constant
            return IntValue(value)
        }

        @JvmStatic
        fun checkPermission(context: Context, permission: String): Int {
            // Checks against this process's own pid, uid and package name.
            return checkPermissionOp(
                context,
                permission,
                Process.myPid(),
                Process.myUid(),
                context.packageName
            )
        }

        @JvmStatic
        fun checkCallingPermission(context: Context, permission: String): Int {
            // Checks the IPC caller. The package name is passed only when the caller is this same
            // process; otherwise checkPermissionOp finds a package from the caller's uid.
            return checkPermissionOp(
                context,
                permission,
                Binder.getCallingPid(),
                Binder.getCallingUid(),
                if (Binder.getCallingPid() == Process.myPid()) context.packageName else null
            )
        }

        @JvmStatic
        fun checkPermissionOp(
            context: Context,
            permission: String,
            pid: Int,
            uid: Int,
            packageName: String?
        ): Int {
            val targetPackage: String
            // A runtime result of -1 (denied) skips the app-op checks and returns -1.
            if (context.checkPermission(permission, pid, uid) != -1) {
                val op = AppOpsManager.permissionToOp(permission)
                // A permission with no app-op is granted by the runtime check alone.
                if (op != null) {
                    if (packageName == null) {
                        // Without a given package, the uid's first package is used; a uid with no
                        // packages counts as denied.
                        val packagesForUid = context.packageManager.getPackagesForUid(uid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return -1
                        }
                        targetPackage = packagesForUid[0]
                    } else {
                        targetPackage = packageName
                    }
                    // The op is only checked, not noted as a proxy, when the uid and package are
                    // this app's own on API 29 or later. Every other case notes a proxy op for the
                    // target package.
                    val appOpsManager: AppOpsManager?
                    val mode: Int? = if (Process.myUid() == uid && Objects.equals(
                            context.packageName,
                            targetPackage
                        )
                    ) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            appOpsManager =
                                context.getSystemService(AppOpsManager::class.java)
                            // The op is checked first for the calling uid. Only if that allows it
                            // (mode 0) is it checked again for uid with this context's op package
                            // name. A missing AppOpsManager gives mode 1, which counts as denied.
                            var checkedMode = appOpsManager?.checkOpNoThrow(
                                op,
                                Binder.getCallingUid(),
                                targetPackage
                            )
                            if (checkedMode == 0) {
                                checkedMode = appOpsManager?.checkOpNoThrow(
                                    op,
                                    uid,
                                    ContextPackages.getOpPackageName(context)
                                )
                            } else if (checkedMode == null) {
                                checkedMode = 1
                            }
                            checkedMode
                        } else {
                            context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                                op,
                                targetPackage
                            )
                        }
                    } else {
                        context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                            op,
                            targetPackage
                        )
                    }
                    // Any mode other than 0 (MODE_ALLOWED) means the app-op denies access.
                    if (mode != 0) {
                        return -2
                    }
                }
                return 0
            }
            return -1
        }
    }
}
