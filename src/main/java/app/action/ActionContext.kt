package app.action

import app.ads.lifecycle.CompositePlacementWorker

/** The ad placement an action runs behind (the `AdEventKeys` workers). */
typealias ActionContext = CompositePlacementWorker
