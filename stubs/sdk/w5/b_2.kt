// Stand-in for RxHttp's default-domain annotation, under the renamed name that the tree calls it by
// (RxHttp, served by no registry, is replaced in stubs/sdk/rxhttp). It marks the base URL that
// relative request paths resolve against; the stand-in's requests take absolute URLs.
package w5

@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class b_2
