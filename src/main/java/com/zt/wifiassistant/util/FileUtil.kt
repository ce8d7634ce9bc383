/*
 * Creates or overwrites a file of a requested size filled with zero bytes, writing it through a
 * FileChannel in fixed-size chunks plus one remainder chunk. The boolean result reports whether an
 * IOException occurred.
 */
package com.zt.wifiassistant.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class FileUtil {
    companion object {
        fun createFile(targetFile:String,
                      fileLength:Long,
                      unit:FileUnit):Boolean {
            // Shifting converts the size to bytes, e.g. 5 MB is 5 shl 20 = 5242880.
            val length:Long = when(unit) {
                FileUnit.KB -> fileLength.shl(10)
                FileUnit.MB -> fileLength.shl(20)
                FileUnit.GB -> fileLength.shl(30)
            }
            var fileOutputStream:FileOutputStream? = null
            try{
                val pathFile = File(targetFile)
                if(!pathFile.exists())pathFile.createNewFile()
                // Write in chunks: at most 1 KB up to 1 MB total, 1 MB chunks above, 10 MB chunks above 10 MB
                val block:Long =
                        if(length <= 1048576) (if(length in 1..1024)length else 1024) else 1048576
                val maxBlock = 10485760L
                // Worked cases: 2 KB gives 2048 bytes, block 1024 and two writes; 15 MB gives
                // 15728640 bytes, realBlock 10485760, one full write plus a 5242880-byte
                // remainder; 0 gives block 1024, no writes and an empty file.
                val realBlock = if(length > maxBlock) maxBlock else block
                val j = (length / realBlock)
                val k = length % realBlock
                // Opening without append truncates any existing content, so the file ends up
                // exactly length bytes long.
                fileOutputStream = FileOutputStream(pathFile)
                val fileChannel = fileOutputStream.channel
                for(i in 0 until j){
                    fileChannel.write(ByteBuffer.allocate(realBlock.toInt()))
                }
                if(k != 0L) fileChannel.write(ByteBuffer.allocate(k.toInt()))
                fileOutputStream.close()
            }catch (e:IOException){
                e.printStackTrace()
                return false
            }finally {
                try {
                    fileOutputStream?.close()
                }catch (e:IOException){
                    e.printStackTrace()
                }
            }
            return true
        }
    }
    enum class FileUnit{
        KB,
        MB,
        GB
    }
}
