/*
 * Wraps an object name and local file path as an UploadRequest; a PutUpload never equals a
 * MultipartUpload, even with identical fields.
 */
package app.upload

class PutUpload(val objectName: String, val localFile: String) : UploadRequest {
    override fun equals(other: Any?) = other === this || (other is PutUpload
            && this.objectName == other.objectName && this.localFile == other.localFile)

    override fun hashCode() = objectName.hashCode() * 31 + localFile.hashCode()

    override fun toString() = "Put(objectName=$objectName, localFile=$localFile)"
}
