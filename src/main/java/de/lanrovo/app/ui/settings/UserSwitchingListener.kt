package de.lanrovo.app.ui.settings

import android.widget.CompoundButton

// Reverts every toggle so the user cannot change the switch.
private object UserSwitchingListener : CompoundButton.OnCheckedChangeListener {
    /**
     * This is one shared object, so any number of switches can use it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.isChecked = !isChecked
    }
}
