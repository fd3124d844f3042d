// Stand-in for Jetpack Compose: DelegatableNode (renamed modifier.DelegatableNode).
package modifier

interface DelegatableNode
