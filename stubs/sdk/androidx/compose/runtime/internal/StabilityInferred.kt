// Stand-in for the Compose runtime's StabilityInferred annotation (androidx.compose.runtime), which the
// Maven registries here don't serve: the Compose compiler marks classes with it; nothing reads it at run time.
package androidx.compose.runtime.internal

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class StabilityInferred(val parameters: Int)
