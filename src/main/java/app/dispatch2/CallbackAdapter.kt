/*
 * Wraps one target object and a kind code, so one class can act as a future resolver, an async
 * transform, a component factory and a listener remover. Each entry point casts target to the type
 * it needs, so callers must pair target and kind to match the method they will call.
 */
package app.dispatch2

import android.content.Context
import apps.AppInstance
import async.AsyncTransform
import camera.Logger
import capture.CapturePipeline
import collections.IterableUtils
import components.ComponentContainer
import components.ComponentFactory
import components.QualifiedKey
import concurrent.PendingResult
import coordination.Coordinator
import coordination.CoordinatorInput
import futures.FutureAdapter
import pipeline.PipelineStage
import publishing.Publisher
import registry.ListenerRegistry
import java.util.concurrent.Executor

class CallbackAdapter(
	@JvmField val target: Any,
	@JvmField val kind: Int
) : FutureAdapter.Resolver, AsyncTransform, ComponentFactory {
	/**
	 * Reads the stage held by the target pending result and returns what its execute call
	 * produces; the input is only checked by the cast.
	 */
	override fun apply(input: Any?): PendingResult {
		input as PipelineStage
		return ((target as PendingResult).get() as PipelineStage).execute()
	}

	override fun runWithCompleter(completer: FutureAdapter.Completer): Any {
		return when (kind) {
			0 -> {
				val surface = target as DeferrableSurface
				// The completer is stored under the surface's own lock, the same lock
				// DispatchRunnable holds when it reads the surface's closed flag and use count.
				synchronized(surface.lock) {
					surface.terminationCompleter = completer
				}
				"DeferrableSurface-termination($surface)"
			}

			else -> {
				val session = target as CapturePipeline.TorchTask
				// The completer is set to null on both paths; the torch is switched on only when
				// the condition holds, and the returned string is this resolver's tag.
				if (!session.condition.isMet()) {
					completer.set(null)
				} else {
					Logger.debug("Camera2CapturePipeline")
					session.control.setTorchEnabled(true)
					completer.set(null)
				}
				"EnableTorchInternal"
			}
		}
	}

	/**
	 * Any two-argument function becomes kind 2, which runWithCompleter handles like every other
	 * non-zero kind.
	 */
	constructor(p: Function2<*, *, Unit>) : this(p as Any, 2)

	/**
	 * Target must be a QualifiedKey here; it selects the coordinator's Executor, while the other
	 * arguments are looked up by class.
	 */
	override fun create(container: ComponentContainer): Any {
		return Coordinator(
			container.get(Context::class.java),
			container.get(AppInstance::class.java).instanceKey(),
			container.getProvider(CoordinatorInput::class.java),
			container.getDeferred(Publisher::class.java),
			container.getQualified(target as QualifiedKey) as Executor
		)
	}
	fun updateListeners() {
		// The shared listeners are swapped for the result of removing target, under the registry
		// lock so that concurrent updates cannot overwrite each other.
		synchronized(ListenerRegistry.lock) {
			ListenerRegistry.listeners = IterableUtils.minusElement(ListenerRegistry.listeners as Iterable<*>, target)
		}
	}
}
