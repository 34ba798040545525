package player

/**
 * A tap on a control of a TikTok page: [type] names the control (1 play/pause, 2 volume,
 * 3 details, 4 like, 5 cloud) and [position] the page's adapter position.
 */
class LayoutEvent(val type: Int, val position: Int)
