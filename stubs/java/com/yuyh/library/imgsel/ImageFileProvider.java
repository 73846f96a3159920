package com.yuyh.library.imgsel;

import androidx.core.content.FileProvider;

/**
 * Part of the ImageSelector stand-in (library not served): the picker's own FileProvider, through
 * which the camera writes a new photo. Declared in the manifest with the authority
 * "<package>.imgsel.fileprovider".
 */
public class ImageFileProvider extends FileProvider {
}
