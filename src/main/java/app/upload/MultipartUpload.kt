/*
 * Wraps an object name and local file path as an UploadRequest; instances are equal only to
 * another MultipartUpload holding equal fields.
 */
package app.upload

class MultipartUpload(
    val objectName: String,
    val localFile: String
) : UploadRequest {
    override fun equals(other: Any?) = other === this || (other is MultipartUpload
            && this.objectName == other.objectName && this.localFile == other.localFile)

    override fun hashCode() = objectName.hashCode() * 31 + localFile.hashCode()

    override fun toString() = "Multipart(objectName=$objectName, localFile=$localFile)"
}
