/*
 * Renders a check page only for the nickname, avatar or intro section, giving each its own title.
 * The page's state records come from a view model built for that section, and the page shows them
 * in a record list.
 */
package app.contentcheck

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import component.CheckPageScaffold
import entity.AvatarColumn
import app.entity2.IndexedColumn
import entity.IntroColumn
import entity.NicknameColumn

@Composable
fun ProfileSectionContent(section: IndexedColumn) {
    // 其他分区不展示内容
    val title = when (section) {
        NicknameColumn -> "昵称"
        AvatarColumn -> "头像"
        IntroColumn -> "简介"
        else -> return
    }

    // The initializer runs only when no ProfileViewModel exists yet for this store owner, so the
    // section is fixed when the view model is created.
    val profileViewModel: ProfileViewModel = viewModel { ProfileViewModel(section) }
    val state = profileViewModel.viewState.collectAsState()
    // Records may be null, and the null is passed on unchanged to the list.
    val records = state.value.profileStateRecords

    CheckPageScaffold(
        profileViewModel,
        title = { Text(title) }
    ) {
        ProfileStateRecordList(records, section, title, profileViewModel, state)
    }
}
