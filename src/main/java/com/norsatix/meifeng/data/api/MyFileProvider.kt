/*
 * A FileProvider subclass that gets its path configuration from the file_paths XML resource,
 * passed in through the constructor.
 */
package com.norsatix.meifeng.data.api

import androidx.core.content.FileProvider
import com.norsatix.meifeng.R

class MyFileProvider : FileProvider(R.xml.file_paths)
