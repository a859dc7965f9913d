package userstorage

interface UserPersistentStorage {
}
