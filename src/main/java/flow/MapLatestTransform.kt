package flow

import kotlinx.coroutines.flow.FlowCollector

// Emits the transformed value of each upstream element (the per-value block of mapLatest)
internal fun <T, R> mapLatestTransform(transform: suspend (T) -> R): suspend FlowCollector<R>.(T) -> Unit =
  { value ->
    emit(transform(value))
  }
