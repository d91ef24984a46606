/*
 * Writes a DataSuccess result's data under dataKey. Any other result, or null data, throws.
 */
package app.config

import androidx.datastore.preferences.core.edit
import app.result.DataResult
import app.result.DataSuccess

suspend fun saveResult(result: DataResult) {
  UserCashOutEntity.dataStore().edit { preferences ->
    preferences[UserCashOutEntity.dataKey] = (result as DataSuccess).data!!
  }
}
