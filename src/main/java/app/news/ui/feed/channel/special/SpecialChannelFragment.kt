package app.news.ui.feed.channel.special

import androidx.fragment.app.Fragment

/**
 * Content of a special channel (channel kind 2); built with the channel type and code as arguments.
 */
class SpecialChannelFragment : Fragment()
