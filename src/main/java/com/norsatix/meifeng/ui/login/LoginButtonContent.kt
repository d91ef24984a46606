/*
 * Draws the login button's content: the login label, followed by a small spinner while isSending
 * is true, so that one button can show that a request is in flight.
 */
package com.norsatix.meifeng.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsatix.meifeng.R

internal class LoginButtonContent(private val isSending: Boolean) :
    @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
            Text(
                text = stringResource(R.string.login)
            )
            if (isSending) {
                // The 5dp gap keeps the spinner from touching the label text.
                Spacer(modifier = Modifier.width(5.dp))
                // Sized to ButtonDefaults.IconSize with half the default circular stroke width, so
                // the spinner takes an icon's footprint inside the button rather than the
                // indicator's larger default size.
                CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = (ProgressIndicatorDefaults.CircularStrokeWidth / 2),
                    modifier = Modifier.size(ButtonDefaults.IconSize)
                )
            }
    }
}
