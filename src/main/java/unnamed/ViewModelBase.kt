package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** What keeps the app's view models (the device service): their work ends with its scope. */
interface ViewModelOwner {
    val scope: CoroutineScope
}

/** The base of the app's view models: each runs its work in [viewModelScope], a child of its owner's scope. */
open class ViewModelBase(owner: ViewModelOwner) {
    val viewModelScope = CoroutineScope(owner.scope.coroutineContext + SupervisorJob(owner.scope.coroutineContext[Job]))
}
