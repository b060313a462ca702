/*
 * Checks whether the user group number from TextStats, compared as a string, appears in a
 * delimited list, through one lazily created shared instance.
 */
package com.syvetor.jieya.util

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.TextStats

class UserGroupTestManager private constructor() {
    companion object {
        private val userGroupTestManagerLazy = lazy { UserGroupTestManager() }
        fun getInstance() = userGroupTestManagerLazy.value
    }

    /**
     * Returns false for null or empty input, and also when splitting or matching throws.
     */
    fun isUserInGroup(groupNumbers: String?): Boolean {
        if (groupNumbers != null) {
            if (TextUtils.isEmpty(groupNumbers)) {
                return false
            }

            val userGroupNumber = TextStats.getUserGroup().toString()

            try {
                val splitList = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())).split(groupNumbers, 0)
                // Drop trailing empty entries
                val lastIndex = splitList.indexOfLast { it.isNotEmpty() }
                // If every entry is empty, the array is empty and nothing matches.
                val groupArr = if(lastIndex >= 0) splitList.take(lastIndex + 1).toTypedArray() else emptyArray()

                for (group in groupArr) {
                    // Exact string equality, so "07" never matches group 7.
                    if (userGroupNumber == group) {
                        return true
                    }
                }
            } catch (exception: Exception) {
            }
        }
        return false
    }
}
