/*
 * Lets a screen make the one below it search again: popBackAndSearch sets the TriggerSearch flag
 * in the previous back-stack entry's saved state and pops, and triggerIfRequired observes that
 * flag, runs search when it is true and clears it so it fires once.
 */
package org.telmerel.gdt4.ui.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

const val TRIGGER_SEARCH = "TriggerSearch"

fun Fragment.triggerIfRequired(search: () -> Unit) {
    findNavController().currentBackStackEntry?.savedStateHandle?.also { savedStateHandle ->
        savedStateHandle.getLiveData<Boolean>(TRIGGER_SEARCH).observe(viewLifecycleOwner) {
            if (it) {
                search.invoke()
                savedStateHandle[TRIGGER_SEARCH] = false
            }
        }
    }
}

fun Fragment.popBackAndSearch() {
    val navController = findNavController()
    navController.previousBackStackEntry?.savedStateHandle?.set(TRIGGER_SEARCH, true)
    navController.popBackStack()
}
