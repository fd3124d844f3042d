// Stand-in for Jetpack Compose: FontFamily.Resolver (renamed font.FontResolver), only passed on.
package font

interface FontResolver
