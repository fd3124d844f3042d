// Stand-in for Compose foundation's SelectionAdjustment values (renamed selection.SelectionAdjustments): by
// character for one click, by word for two, by paragraph for more.
package selection

enum class SelectionAdjustments { forSingleClick, forDoubleClick, forMultiClick }
