package wrappers

/** A request parameter, under the name the form builder imports. */
typealias QueryParam = request.QueryParam
