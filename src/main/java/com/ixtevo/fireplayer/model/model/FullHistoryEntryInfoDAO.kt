/*
 * Pairs one HistoryEntry with its thumbnail bytes as a single result.
 */
package com.ixtevo.fireplayer.model.model

import com.ixtevo.fireplayer.model.room.HistoryEntry

class FullHistoryEntryInfoDAO(val historyEntry: HistoryEntry, val thumbnailByteArray: ByteArray)
