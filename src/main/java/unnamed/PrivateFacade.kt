/*
 * A BaseFacade subclass whose private constructor keeps code outside the class from creating
 * instances.
 */
package unnamed

class PrivateFacade private constructor(): BaseFacade() {

}
