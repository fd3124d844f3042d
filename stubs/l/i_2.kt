// Stand-in for Jetpack Compose: AnimatedContentScope (nothing is animated).
package l

interface i_2
