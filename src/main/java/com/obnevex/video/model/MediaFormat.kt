/*
 * Mutable holder of audio and video track properties, all nullable and unset until assigned. The
 * value-string methods render them as multi-line readable text, and toString joins the video text
 * first, then the audio text.
 */
package com.obnevex.video.model

class MediaFormat {

   /* Audio */
   var audioChannelsCount: Int? = null
   var audioSampleRate: Int? = null
   var audioPcmEncoding: String? = null
   var audioCodecs: String? = null
   var audioId: String? = null
   var audioBitrate: Int? = null
   var audioAverageBitrate: Int? = null
   var audioLanguage: String? = null
   var audioLabel: String? = null
   var audioSampleMimeType: String? = null

   /* Video */
   var videoHeight: Int? = null
   var videoWidth: Int? = null
   var videoFrameRate: Float? = null
   var videoCodecs: String? = null
   var videoId: String? = null
   var videoBitrate: Int? = null
   var videoAverageBitrate: Int? = null
   var videoLanguage: String? = null
   var videoSampleMimeType: String? = null

   fun audioValuesString() =
              "Codec = ${audioCodecs ?: "Unknown"}\n" +
              "MimeType = ${audioSampleMimeType ?: "Unknown"}\n" +
              "Id = ${audioId ?: "Unknown"}\n" +
              "Average bitrate = ${bitsToKbps(audioAverageBitrate)}\n" +
              "Bitrate = ${bitsToKbps(audioBitrate)}\n" +
              "Channels = $audioChannelsCount\n" +
              "PCM encoding = $audioPcmEncoding\n" +
              "Sample rate = ${hzToKhz(audioSampleRate)}\n" +
              "Language = ${audioLanguage  ?: "Unknown"}\n" +
              "Label = ${audioLabel ?: "Unknown"}"

   /**
    * Frame rate shows Unknown when unset or below 1, because null is replaced by 0.99 before the
    * comparison.
    */
   fun videoValuesString() =
        "Codec =  ${videoCodecs ?: "Unknown"}\n" +
        "MimeType = ${videoSampleMimeType ?: "Unknown"}\n" +
        "Id = ${videoId ?: "Unknown"}\n" +
        "Average bitrate = ${bitsToKbps(videoAverageBitrate)}\n" +
        "Bitrate = ${bitsToKbps(videoBitrate)}\n" +
        "FPS = ${if((videoFrameRate ?: .99f) < 1) "Unknown" else videoFrameRate}\n" +
        "Height = $videoHeight px\n" +
        "Width = $videoWidth px\n" +
        "Language = ${videoLanguage  ?: "No Value"}"

   /**
    * Divides by 1024 at each step and formats with the default locale. For example, 500000 gives
    * 488.28 Kbps, and 2000000 gives 1953.125 kilobits, which exceeds 1023 and so prints 1.91 Mbps.
    * Null or values below 1 give No value.
    */
   private fun bitsToKbps(bits: Int?): String {
      return if (bits != null && bits >= 1) {
         val kiloBits = bits / 1024.0
         if (kiloBits > 1023) {
            String.format("%.2f Mbps", kiloBits / 1024)
         } else "%.2f Kbps".format(kiloBits)
      } else "No value"
   }

   /**
    * Uses the same 1024 steps as bitsToKbps, so 44100 prints 43.07 Khz. Null or values below 1
    * give No value.
    */
   private fun hzToKhz(hz: Int?): String {
      return if (hz != null && hz >= 1) {
         val khz = hz / 1024.0
         if (khz > 1023) {
            "%.2f Mhz".format(khz / 1024.0)
         } else "%.2f Khz".format(khz)
      } else "No value"
   }

   override fun toString(): String {
      return videoValuesString() + "\n" + audioValuesString()
   }
}
