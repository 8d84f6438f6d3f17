package subscribe.sub

/**
 * A data source a multi-type list item can be given.
 */
interface Repository
