/*
 * ViewModelProvider.Factory singleton that passes the requested class, as a Java Class, to
 * ViewModelInstances.create and returns what that call produces.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.internal.ViewModelInstances
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelInstances.create(modelClass.java)
    }
}
