package com.app.cleanup.module.home

import androidx.fragment.app.Fragment

/**
 * The home page's child in its `content_layout` (the page's header place). The tree holds only another version's
 * header (`app.home.listener.HomeHeaderFragment`, left out of the build: its junk engine `app.core.junk.*` stands
 * nowhere), and nothing tells what this one shows, so it shows nothing.
 */
class HomeChildFragment : Fragment()
