package com.norsatix.meifeng.ui.components.articleeditor3.model.utils

import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Editor
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.Path
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PathRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.PointRef
import com.norsatix.meifeng.ui.components.articleeditor3.model.interfaces.RangeRef
import java.util.WeakHashMap

/**
 * Per-editor state kept beside the editor: the paths waiting for normalisation (and their
 * "0,2"-style keys), whether a change is being flushed or normalisation is on, and the live refs
 * that apply() moves along with each operation. Entries go when the editor does.
 */
val DIRTY_PATHS = WeakHashMap<Editor, MutableList<Path>>()

val DIRTY_PATH_KEYS = WeakHashMap<Editor, MutableSet<String>>()

val FLUSHING = WeakHashMap<Editor, Boolean>()

val NORMALIZING = WeakHashMap<Editor, Boolean>()

/**
 * WeakHashMap holds only the editor key weakly. If a value held its editor, the entry could never
 * be dropped. None of these maps is synchronized.
 */
val PATH_REFS = WeakHashMap<Editor, MutableSet<PathRef>>()

val POINT_REFS = WeakHashMap<Editor, MutableSet<PointRef>>()

val RANGE_REFS = WeakHashMap<Editor, MutableSet<RangeRef>>()
