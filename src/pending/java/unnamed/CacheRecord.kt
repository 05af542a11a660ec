/*
 * Pairs a download entity with a callback and gives the pair equality, hashing and a readable
 * dump. Equality compares only the entities' names through TextUtils.equals, so two records whose
 * names are both null compare equal.
 */
package unnamed

import android.text.TextUtils
import com.wellatro.yddownload.data.DownloadEntity

internal class CacheRecord {
		var info: DownloadEntity? = null
		var meta: DownloadCallback? = null

		override fun equals(other: Any?): Boolean {
			if (other is CacheRecord) {
				return TextUtils.equals(info?.name, other.info?.name) && TextUtils.equals(info?.name, other.info?.name)
			}
			return false
		}

		override fun hashCode(): Int {
			return (info?.hashCode() ?: 0) * 31 + (meta?.hashCode() ?: 0)
		}

		override fun toString(): String {
			// A null entity prints a fixed message instead of the field list.
			if (info == null) return "data is null"
			return "url = " + info?.name + "; path = " + info?.url +
				"; name = " + info?.icon + "; isCache = " + info?.visible +
				"; proxyUrl = " + info?.type + "; validate = " + info?.endTime + "; date = " + info?.updateTime
		}


	}
