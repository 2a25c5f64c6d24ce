package app.layout

import com.obvilor.R

/**
 * Ids of the fragment_voice_mail views that VoiceMailFragment looks up by hand, under the names it uses.
 */
object LayoutIds {
    val chronometer = R.id.chronometer
    val recordHint = R.id.recordHint
    val recordedIcon = R.id.recordedIcon
    val savedLabel = R.id.savedLabel
    val uploadIcon = R.id.uploadIcon
    val recordedLabel = R.id.recordedLabel
    val progressSeekBar = R.id.seekbar
    val greetings = R.id.greetings
    val custom_txt = R.id.custom_txt
    val deafult_txt = R.id.deafult_txt
    val savedIcon = R.id.savedIcon
    val defaultLayout = R.id.default_view
    val customLayout = R.id.customTextCL
    val recordIcon = R.id.record
    val customIcon = R.id.custom_imgview
}
