package viewmodel

import androidx.lifecycle.ViewModel

/** The notification pre-permission dialog's view model; the dialog keeps no state in it. */
class NotifPermissionViewModel : ViewModel()
