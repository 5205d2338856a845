package app.create.viewmodel

import E1.N0_2
import kotlinx.coroutines.flow.combine
import m1.y_2

class CreateProcessInitCoroutine(private val viewModel: CreateProcessViewModel) {
    private class ElapsedTimeCollector(val viewModel: CreateProcessViewModel) {
        /**
         * Both stored fields are overwritten on every emission, so the latest pair always wins.
         */
        suspend fun invoke(from: y_2, to: y_2) {
            viewModel.startTime = N0_2.F(from)
            viewModel.endTime = N0_2.F(to)
        }
    }
    suspend fun start() {
        // Combine only emits once both flows have produced a value. It emits again whenever either
        // one changes.
        combine(viewModel.foregroundColor, viewModel.backgroundColor) { from: y_2, to: y_2 ->
            ElapsedTimeCollector(viewModel).invoke(from, to)
        }.collect {}
    }
}
