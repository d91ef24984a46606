/*
 * Lets an author record, a contributor paired with its user, travel between Android components as
 * a Parcel, and points kotlinx serialization at AuthorSerializer. writeToParcel writes the
 * contributor's fields one by one and then lets the user write itself, so CREATOR must read them
 * back in exactly that order.
 */
package app.cache.relation

import android.os.Parcel
import android.os.Parcelable
import app.entity.Contributor
import app.entity.UserEntity
import app.scroll.snap.ParcelCreator
import kotlinx.serialization.Serializable

@Serializable(with = AuthorSerializer::class)
data class  Author(
    val contributor: Contributor,
    val user: UserEntity
):Parcelable  {

    companion object {
        /**
         * Reads fields in the order writeToParcel writes them. A flag of 0 means the order was
         * null; any other flag means the next int is the order.
         */
        @JvmField val CREATOR = ParcelCreator<Author> {
            Author(
                 Contributor(
                    it.readLong(),
                    it.readLong(),
                    if (it.readInt() == 0) null else it.readInt(),
                    it.readString(),
                    it.readLong()
                ),
                UserEntity.CREATOR.createFromParcel(it)
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(contributor.userId)
            writeLong(contributor.contentId)
                // A flag int goes before the order so that a null order and a real value can be
                // told apart when reading.
                if (contributor.order == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(contributor.order)
                }
            writeString(contributor.desc)
            writeLong(contributor.createTime)
        }
        user.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int =0
}
